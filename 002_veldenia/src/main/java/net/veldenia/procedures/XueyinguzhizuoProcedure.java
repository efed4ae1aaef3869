/*
 * Checks a custom crafting menu for one fixed ingredient layout and, when it matches, completes
 * the craft. Completing it moves enchanted ingredients to output slots, empties the ingredient
 * slots and resets progress state. execute reads the player's open menu through
 * VeldeniaModMenus.MenuAccessor, indexing its slot list directly, and getAmountInGUISlot reads
 * stack counts from that same list. Nothing happens while the player-attached variable LianGu is
 * true. After the menu changes, execute zeroes a scoreboard score, rewrites three player-variable
 * fields with a sync mark after each, and on the server applies a brief LGKE effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder of static code: execute is the entry point and getAmountInGUISlot is its only
 * helper.
 */
public class XueyinguzhizuoProcedure {
	/**
	 * Expects a player whose open container implements MenuAccessor with at least 18 slots,
	 * because indexes 0 to 17 are read directly. For any other entity every slot read falls back
	 * to ItemStack.EMPTY, so the slot 8 check fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any player data or menu is touched.
		if (entity == null)
			return;
		// LianGu works as a gate: while it is true the whole craft, including the state resets
		// below, is skipped.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The layout must match exactly. Slot 8 holds the XUEYINGUGUFANG item, whose count is
			// not checked and which is never cleared below. Slot 0 holds exactly one XUEQIGU,
			// slots 1 and 2 hold exactly one TIEXUEGU each, and slots 3 to 7 are empty. For
			// example, two TIEXUEGU stacked in slot 1 make getAmountInGUISlot(entity, 1) return 2,
			// so the whole condition is false and the menu stays untouched.
			if ((((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUEYINGUGUFANG.get())
					&& (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUEQIGU.get())
					&& getAmountInGUISlot(entity, 0) == 1 && (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIEXUEGU.get()) && getAmountInGUISlot(entity, 1) == 1
					&& (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIEXUEGU.get()) && getAmountInGUISlot(entity, 2) == 1
					&& (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0
					&& (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0
					&& (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0
					&& (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0
					&& (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0) {
				// Ingredients carrying a preserving enchantment are copied into the matching output slot (10-17)
				if ((((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					// Preserving an ingredient takes three steps. First copy it with its current
					// count, then hand whatever already sits in output slot 10 back to the
					// player's inventory, and only then overwrite slot 10. Returning the old
					// output first means set does not silently discard an earlier result.
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						// copy() gives the output slot its own stack instead of the same object
						// held by the ingredient slot, which is emptied further down.
						ItemStack _setstack = (entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The count comes from the same slot, so with the layout check above it is
						// 1 for slots 0 to 2.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// The old output is copied before being handed back, because the next line
						// replaces the slot's contents.
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(10).getItem().copy());
						_ma.getSlots().get(10).set(_setstack);
						// Pushes the changed slot to the client right away, once per preserved
						// ingredient.
						_plr.containerMenu.broadcastChanges();
					}
				}
				// The same enchantment test and transfer repeat for every ingredient slot. Slot n
				// always maps to output slot n + 10: slot 1 goes to 11, and so on up to slot 7
				// going to 17. Either enchantment at any non-zero level is enough.
				if ((((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(11).getItem().copy());
						_ma.getSlots().get(11).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(12).getItem().copy());
						_ma.getSlots().get(12).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(13).getItem().copy());
						_ma.getSlots().get(13).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(14).getItem().copy());
						_ma.getSlots().get(14).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(15).getItem().copy());
						_ma.getSlots().get(15).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(16).getItem().copy());
						_ma.getSlots().get(16).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _setstack = (entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(17).getItem().copy());
						_ma.getSlots().get(17).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Consume all ingredient slots
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					// Clearing must come after all eight transfer blocks, since each of them reads
					// these slots. Setting them earlier would make every enchantment check see an
					// empty stack. Slots 8 and 10 to 17 are not touched here.
					_ma.getSlots().get(0).set(ItemStack.EMPTY);
					_ma.getSlots().get(1).set(ItemStack.EMPTY);
					_ma.getSlots().get(2).set(ItemStack.EMPTY);
					_ma.getSlots().get(3).set(ItemStack.EMPTY);
					_ma.getSlots().get(4).set(ItemStack.EMPTY);
					_ma.getSlots().get(5).set(ItemStack.EMPTY);
					_ma.getSlots().get(6).set(ItemStack.EMPTY);
					_ma.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast covers all eight cleared slots.
					_plr.containerMenu.broadcastChanges();
				}
				{
					// Resets this entity's score on the objective named by the escaped string to
					// 0. The holder is looked up by the entity's scoreboard name, so the score is
					// written even if the entity is not yet listed on that objective.
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					// The objective is created only on first use, as a dummy criterion displayed
					// as an integer and titled with the same escaped string; later runs reuse the
					// existing objective.
					if (_obj == null)
						_obj = _sco.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
				}
				// Every write to the attached player variables is followed by markSyncDirty so the
				// change is flagged for syncing. Here LianGuJinDu and lg_ke both go back to 0.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// GuFang is overwritten with 259 whatever its earlier value was.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 259;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// with the ambient and visible flags both false.
				if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
					_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a player with
	 * a MenuAccessor menu. An empty slot also yields 0, since an empty stack reports a count of 0;
	 * that is why the layout check in execute pairs each air test with a count of 0. sltid must be
	 * a valid index into the slot list, because get throws for an index past its end.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			// Reads the live stack without copying, so the count reflects the slot at the moment
			// of the call.
			ItemStack stack = _ma.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for non-players and for players whose open menu is not a MenuAccessor.
		return 0;
	}
}
