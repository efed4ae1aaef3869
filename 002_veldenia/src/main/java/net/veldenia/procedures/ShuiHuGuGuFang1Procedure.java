/*
 * Checks the player's open mod menu for one exact ingredient layout. When it matches and the
 * LianGu flag is off, the layout is consumed: ingredients in slots 0-7 carrying either of two
 * enchantments are copied into slots 10-17, and slots 0-7 are emptied. Two scoreboard objectives,
 * LianGuJinDu and lg_ke are reset to zero, GuFang is set to 331, and a brief LGKE effect is
 * applied. execute holds the whole flow, and getAmountInGUISlot reads stack counts for it. Every
 * slot read goes through the player's containerMenu at call time, so all reads and writes hit
 * whichever menu is open then.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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

public class ShuiHuGuGuFang1Procedure {

	/**
	 * Takes the world, used only for enchantment registry lookups, and the acting entity. Nothing
	 * changes unless every check in the gate below passes, so calls with a non-matching layout
	 * leave the menu and variables untouched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns early, before any getData or slot access could dereference it.
		if (entity == null)
			return;
		// The gate passes only when LianGu is false and the menu holds SHUI_HU_GU_GU_FANG in slot
		// 8 at any count, exactly one SHUI_BI_GU in slot 0, one SHUI_WAN_GU in slot 1, one
		// SHUI_BI_GU in slot 2, and nothing in slots 3-7. Emptiness is checked both as the AIR
		// item and as a count of 0. For example, two SHUI_BI_GU in slot 0 fail the count check. A
		// non-player reads EMPTY for slot 8, which is not SHUI_HU_GU_GU_FANG, so it fails too. The
		// && chain stops at the first failed check.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp0 ? _mp0.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_HU_GU_GU_FANG.get()
						&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_BI_GU.get() && getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5 ? _mp5.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_WAN_GU.get() && getAmountInGUISlot(entity, 1) == 1)
						&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8 ? _mp8.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_BI_GU.get() && getAmountInGUISlot(entity, 2) == 1)
						&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp11 ? _mp11.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp14 ? _mp14.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp17 ? _mp17.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp20 ? _mp20.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp23 ? _mp23.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients bound as ben ming gu or marked to be kept are copied into the matching slots 10-17 before the inputs are cleared
			if ((((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp26 ? _mp26.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp28 ? _mp28.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0)
							? 1
							: 0) == 1)))
				if (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp30) {
					// The copy is taken while slot 0 still holds its stack. The clearing step
					// further down runs later; running it first would leave only an empty stack to
					// copy here.
					ItemStack _setstack = (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp31 ? _mp31.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot, and the gate fixes it at 1 for slot
					// 0. For example, one SHUI_BI_GU with ben_ming_gu at level 1 becomes a
					// one-item stack in slot 10.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// This set replaces whatever is already in the target slot without merging.
					// Any stack left in slot 10 from an earlier run goes to the player's inventory first.
					_plr11.getInventory().placeItemBackInInventory(_mp30.getSlots().get(10).getItem().copy());
					// Slot 10 is fed only from slot 0. The target index is always the input index
					// plus 10.
					_mp30.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the changed slot contents to the client. Each copy
					// block calls it right after its own write, so each kept stack is synced
					// separately.
					_plr11.containerMenu.broadcastChanges();
				}
			// Same test for slot 1. A nonzero level of either enchantment, looked up by key in the
			// world's enchantment registry, selects the copy. lookupOrThrow and getOrThrow throw
			// if the registry or key is missing, which would abort the rest of execute.
			if ((((((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp33 ? _mp33.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp35 ? _mp35.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0)
							? 1
							: 0) == 1)))
				if (entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp37) {
					// The stack is copied, so the later EMPTY write to slot 1 leaves the stack
					// placed in slot 11 intact.
					ItemStack _setstack = (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp38 ? _mp38.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Anything already in slot 11 goes back to the player's inventory before the
					// set, just as slot 10 is handled above.
					_plr15.getInventory().placeItemBackInInventory(_mp37.getSlots().get(11).getItem().copy());
					_mp37.getSlots().get(11).set(_setstack);
					_plr15.containerMenu.broadcastChanges();
				}
			// Slot 2 is the second SHUI_BI_GU position, and its kept copy lands in slot 12. If
			// slots 0 and 2 are both enchanted, each gets its own one-item copy.
			if ((((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp40 ? _mp40.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp42 ? _mp42.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0)
							? 1
							: 0) == 1)))
				if (entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp44) {
					ItemStack _setstack = (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp45 ? _mp45.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					// The gate requires exactly one item in slot 2, so this count is 1 here as
					// well.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr19.getInventory().placeItemBackInInventory(_mp44.getSlots().get(12).getItem().copy());
					_mp44.getSlots().get(12).set(_setstack);
					_plr19.containerMenu.broadcastChanges();
				}
			// Slots 3 to 7 repeat the same pattern, mapping to slots 13 to 17 with the same offset
			// of 10.
			if ((((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp47 ? _mp47.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp49 ? _mp49.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0)
							? 1
							: 0) == 1)))
				if (entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp51) {
					ItemStack _setstack = (entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp52 ? _mp52.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					// The count is read from slot 3 by getAmountInGUISlot, which returns 0 for an
					// empty stack.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr23.getInventory().placeItemBackInInventory(_mp51.getSlots().get(13).getItem().copy());
					_mp51.getSlots().get(13).set(_setstack);
					_plr23.containerMenu.broadcastChanges();
				}
			// Slot 4 maps to slot 14, with the same enchantment test and the same return of old
			// contents to the inventory.
			if ((((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp54 ? _mp54.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp56 ? _mp56.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0)
							? 1
							: 0) == 1)))
				if (entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp58) {
					ItemStack _setstack = (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp59 ? _mp59.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr27.getInventory().placeItemBackInInventory(_mp58.getSlots().get(14).getItem().copy());
					_mp58.getSlots().get(14).set(_setstack);
					_plr27.containerMenu.broadcastChanges();
				}
			// Slot 5 maps to slot 15, following the same steps.
			if ((((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp61 ? _mp61.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp63 ? _mp63.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0)
							? 1
							: 0) == 1)))
				if (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp65) {
					ItemStack _setstack = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp66 ? _mp66.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr31.getInventory().placeItemBackInInventory(_mp65.getSlots().get(15).getItem().copy());
					_mp65.getSlots().get(15).set(_setstack);
					_plr31.containerMenu.broadcastChanges();
				}
			// Slot 6 maps to slot 16, following the same steps.
			if ((((((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp68 ? _mp68.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp70 ? _mp70.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0)
							? 1
							: 0) == 1)))
				if (entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp72) {
					ItemStack _setstack = (entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp73 ? _mp73.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr35.getInventory().placeItemBackInInventory(_mp72.getSlots().get(16).getItem().copy());
					_mp72.getSlots().get(16).set(_setstack);
					_plr35.containerMenu.broadcastChanges();
				}
			// Slot 7 maps to slot 17, the last of the eight copy blocks.
			if ((((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp75 ? _mp75.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp77 ? _mp77.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0)
							? 1
							: 0) == 1)))
				if (entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp79) {
					ItemStack _setstack = (entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp80 ? _mp80.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr39.getInventory().placeItemBackInInventory(_mp79.getSlots().get(17).getItem().copy());
					_mp79.getSlots().get(17).set(_setstack);
					_plr39.containerMenu.broadcastChanges();
				}
			// Clearing runs only after all eight copy blocks. Consumed ingredients disappear,
			// while enchanted ones survive as copies in slots 10-17. Slot 8 is not cleared, so the
			// SHUI_HU_GU_GU_FANG item remains after the layout is consumed.
			if (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp82) {
				_mp82.getSlots().get(0).set(ItemStack.EMPTY);
				_mp82.getSlots().get(1).set(ItemStack.EMPTY);
				_mp82.getSlots().get(2).set(ItemStack.EMPTY);
				_mp82.getSlots().get(3).set(ItemStack.EMPTY);
				_mp82.getSlots().get(4).set(ItemStack.EMPTY);
				_mp82.getSlots().get(5).set(ItemStack.EMPTY);
				_mp82.getSlots().get(6).set(ItemStack.EMPTY);
				_mp82.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight writes syncs the cleared inputs to the client
				// together.
				_plr41.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard is the one of the entity's own level, reached through
				// _ent.level().
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks up the first of two objectives by its escaped name. getObjective returns
				// null when the objective is absent, so it is created on first use. It is a dummy
				// objective rendered as an integer, with the display auto-update flag true and no
				// number format.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name. It is set to 0 whether it
				// was just created or already held a value.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The second objective is found or created the same way, and its score for the
				// entity is also reset to 0.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// Each write to the player variables is followed by markSyncDirty, which flags the
			// attachment for syncing. LianGuJinDu and lg_ke both return to 0 when this layout is
			// consumed.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (double) 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (double) 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// GuFang is set to the fixed value 331 each time the gate passes and the layout is
			// consumed.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = (double) 331;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// the ambient and visible flags both false.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
	 * entity is not a player or the open menu is not a MenuAccessor. An empty stack also reads 0,
	 * which lets the gate treat slots 3-7 as empty. An index outside the slot list makes List.get
	 * throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The menu is read again on every call, so each count reflects the slot contents at that
		// moment.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
			var stack = _mp.getSlots().get(sltid).getItem();
			// A null stack falls through to the 0 below instead of throwing on getCount.
			if (stack != null)
				return stack.getCount();
		}
		// A count of 0 here lets callers treat "no matching menu" the same as "empty slot".
		return 0;
	}
}
