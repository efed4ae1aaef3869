/*
 * Runs a fixed recipe in a custom container menu. It fires only when the player's LianGu flag is
 * false and slots 0-8 of the open menu hold exactly the required layout; the inputs in slots 0-7
 * are then consumed and the player's state is reset for a new run. The guard reads the menu
 * through VeldeniaModMenus.MenuAccessor and the private count helper, so a non-player entity or
 * any other open menu makes every slot look empty and nothing happens. Inputs carrying either of
 * two enchantments are first moved into the matching slot 10-17. Then slots 0-7 are cleared, two
 * scoreboard scores are zeroed, three player variables are set and an effect is applied, in that
 * order.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state of its own between calls; everything it changes
 * lives on the entity, its open menu, its scoreboard or its attached player variables.
 */
public class YuHuGu5GuFang1Procedure {
	/**
	 * The world is used only to look up the two enchantments in the registry. After a success, a
	 * second call does nothing until slots 0-2 are refilled, because the guard needs them filled
	 * and they are emptied here.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any attached data is read.
		if (entity == null)
			return;
		// Only runs while the LianGu player variable is false; this procedure reads that flag but
		// never sets it.
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == false)) {
			// Slot 8 must hold YU_HU_GU_5_GU_FANG, in any count. Slots 0 and 1 must each hold
			// exactly one YU_HU_GU_4, slot 2 exactly 64 GUCAIYUANSHI, and slots 3-7 must be empty,
			// meaning air with count 0. For example, two YU_HU_GU_4 in slot 0 or 63 GUCAIYUANSHI
			// in slot 2 fails the whole && chain and nothing changes. Slot 8 is never cleared, so
			// it survives the craft.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem()) == VeldeniaModItems.YU_HU_GU_5_GU_FANG.get()
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem()) == VeldeniaModItems.YU_HU_GU_4.get()
					&& getAmountInGUISlot(entity, 0) == 1
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem()) == VeldeniaModItems.YU_HU_GU_4.get()
					&& getAmountInGUISlot(entity, 1) == 1
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()
					&& getAmountInGUISlot(entity, 2) == 64
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 3) == 0 && ((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? _mnu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 4) == 0 && ((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? _mnu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 5) == 0 && ((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? _mnu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 6) == 0 && ((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? _mnu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 7) == 0)) {
				// Inputs enchanted with ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them to slots 10-17
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? _mnu.getSlots().get(0).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										== true)) {
					// Reached when slot 0's item has a non-zero level of ben_ming_gu or
					// lian_gu_shi_bao_liu; the same test repeats for slots 1-7 below, each feeding
					// output slot 10 plus its index. Both lookups use getOrThrow, so a registry
					// lacking either key throws instead of skipping.
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						// Works on a copy, so the stack placed in slot 10 is a separate object
						// from the one still sitting in slot 0 until the clearing step.
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu2
								? _mnu2.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in slot 10 is handed to the player's inventory
						// before being overwritten, so an earlier output is not simply replaced; a
						// copy is passed because slot 10 gets a new stack on the next line.
						_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(10).getItem().copy());
						// Example: slot 0 holds one YU_HU_GU_4 with ben_ming_gu at level 1, and
						// slot 10 holds an older stack. The older stack goes to the inventory,
						// slot 10 now holds the single enchanted item, and slot 0 is emptied
						// further down.
						_mnu.getSlots().get(10).set(_setstack);
						// Sends the changed slots to the client watching this menu.
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? _mnu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										== true)) {
					// Same move for slot 1 into slot 11; under the recipe layout this is the
					// second single YU_HU_GU_4, so an enchanted one is kept rather than consumed.
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu2
								? _mnu2.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(11).getItem().copy());
						_mnu.getSlots().get(11).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? _mnu.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										== true)) {
					// Slot 2 into slot 12; because the count is read from slot 2, an enchanted
					// GUCAIYUANSHI stack would be moved whole, all 64 items.
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu2
								? _mnu2.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(12).getItem().copy());
						_mnu.getSlots().get(12).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 follow the same pattern, each copying into the slot ten places
				// higher, 13 to 17.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? _mnu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										== true)) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu2
								? _mnu2.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(13).getItem().copy());
						_mnu.getSlots().get(13).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? _mnu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										== true)) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu2
								? _mnu2.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(14).getItem().copy());
						_mnu.getSlots().get(14).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? _mnu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										== true)) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu2
								? _mnu2.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(15).getItem().copy());
						_mnu.getSlots().get(15).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? _mnu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										== true)) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu2
								? _mnu2.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(16).getItem().copy());
						_mnu.getSlots().get(16).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? _mnu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										== true)) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu2
								? _mnu2.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(17).getItem().copy());
						_mnu.getSlots().get(17).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Runs after all eight copy steps, so those steps read the inputs before they are
				// removed; with the order reversed they would copy empty stacks. Unenchanted
				// inputs are consumed here, and slot 8 is left in place.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					_mnu.getSlots().get(0).set(ItemStack.EMPTY);
					_mnu.getSlots().get(1).set(ItemStack.EMPTY);
					_mnu.getSlots().get(2).set(ItemStack.EMPTY);
					_mnu.getSlots().get(3).set(ItemStack.EMPTY);
					_mnu.getSlots().get(4).set(ItemStack.EMPTY);
					_mnu.getSlots().get(5).set(ItemStack.EMPTY);
					_mnu.getSlots().get(6).set(ItemStack.EMPTY);
					_mnu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast covers all eight cleared slots.
					_plr.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Looks the objective up by name and, if the scoreboard lacks it, creates it
					// as a dummy integer objective whose display name is the same text.
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Sets the score to 0 for the entity's scoreboard name, creating the score
					// entry if it does not exist yet.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Same create-if-missing and zeroing for the second objective, done
					// independently of the first.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// These writes go to the attached player-variables object; markSyncDirty is called
				// once, after all three assignments, to flag the object for syncing.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (double) 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (double) 0;
				// GuFang is set to 360, whereas the two fields above are reset to 0.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = (double) 360;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// Applied on the server only: LGKE for 2 ticks at amplifier 1, with both the
				// ambient and the particle flags false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the open menu, or 0 when the entity is not a
	 * player or its open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack _stk = _mnu.getSlots().get(sltid).getItem();
			// An empty stack reports count 0, so an empty slot and the no-menu case give the same
			// result; the guard's count-0 checks for slots 3-7 depend on this.
			if (_stk != null)
				return _stk.getCount();
			else
				return 0;
		} else
			return 0;
	}
}
