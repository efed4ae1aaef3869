/*
 * Turns a specific item layout in a player's open mod menu into a crafting result and resets the
 * player's related progress. The whole effect runs only when the player's LianGu flag is false and
 * slots 0 to 8 hold exactly the required items and counts. Control then runs in a fixed order:
 * each input slot from 0 to 7 holding the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied
 * into its partner slot 10 to 17, then slots 0 to 7 are emptied. Two scoreboard objectives and
 * three player variables are then reset, GuFang is set to 504, and an LGKE effect is applied.
 * getAmountInGUISlot supplies every stack count the checks and copies rely on.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members, so callers use execute directly and no instance state is shared
 * between calls.
 */
public class YuYingGu5GuFang1Procedure {
	/**
	 * Expects the player who has the mod menu open; entity must be non-null for anything to
	 * happen, and world is used only to reach the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The gate has four parts. LianGu must be false. Slot 8 must hold YU_YING_GU_5_GU_FANG.
		// Slots 0 and 1 must each hold exactly one YU_YING_GU_4, and slot 2 exactly 64
		// GUCAIYUANSHI. Slots 3 to 7 must be air with count 0. For an entity that is not a player,
		// or a player whose open menu is not a MenuAccessor, every slot read yields
		// ItemStack.EMPTY, so the slot 8 test fails and the method changes nothing. A stack of 63
		// or 65 in slot 2 also fails the gate.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) == true)
				&& (((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_YING_GU_5_GU_FANG.get())
				&& ((((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_YING_GU_4.get())
						&& (getAmountInGUISlot(entity, 0) == 1))
				&& ((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_YING_GU_4.get())
						&& (getAmountInGUISlot(entity, 1) == 1))
				&& ((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (getAmountInGUISlot(entity, 2) == 64))
				&& ((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 3) == 0))
				&& ((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& ((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 7) == 0))) {
			// getOrThrow throws if the named enchantment key is missing from the registry, so both
			// enchantments must be registered for this check to complete. A level above 0 for
			// either enchantment sends the slot 0 item on to slot 10.
			if ((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(0).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(0).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _plr)
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						// The copy is needed because slot 0 is emptied further down. Without it,
						// slot 10 would share the stack object that is about to be cleared.
						ItemStack _setstack = (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _miSrc
								? _miSrc.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// Takes the count from the live slot; by the gate this is 1 for slot 0.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 goes back to the player first, so
						// setting the slot does not destroy it. Vanilla placeItemBackInInventory
						// drops anything that does not fit.
						_plr.getInventory().placeItemBackInInventory(_mi.getSlots().get(10).getItem().copy());
						_mi.getSlots().get(10).set(_setstack);
						// Pushes the changed slot contents to the client so the screen matches the
						// server.
						_plr.containerMenu.broadcastChanges();
					}
			}
			// Repeats the slot 0 test for slot 1, whose output goes to slot 11.
			if ((((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(1).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(1).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _plr)
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						// Copied for the same reason as slot 0; the gate also fixes this count at
						// 1.
						ItemStack _setstack = (entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _miSrc
								? _miSrc.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Returns the old contents of slot 11 to the player before replacing them.
						_plr.getInventory().placeItemBackInInventory(_mi.getSlots().get(11).getItem().copy());
						_mi.getSlots().get(11).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
			}
			// Repeats the enchantment test for slot 2, with slot 12 as its output.
			if ((((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(2).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(2).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _plr)
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = (entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _miSrc
								? _miSrc.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						// The gate fixes slot 2 at 64 items, so the copy placed in slot 12 has a
						// count of 64.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// The previous slot 12 stack goes back to the player before the overwrite.
						_plr.getInventory().placeItemBackInInventory(_mi.getSlots().get(12).getItem().copy());
						_mi.getSlots().get(12).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
			}
			// Same pattern for slot 3 to slot 13, reading whatever the slot holds at this point.
			if ((((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(3).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(3).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _plr)
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = (entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _miSrc
								? _miSrc.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						// The count is read from the slot itself, so the copy carries the same
						// size as the source.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Clears room in slot 13 by handing its old stack back to the player.
						_plr.getInventory().placeItemBackInInventory(_mi.getSlots().get(13).getItem().copy());
						_mi.getSlots().get(13).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
			}
			// Same pattern for slot 4 to slot 14.
			if ((((entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(4).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(4).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _plr)
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = (entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _miSrc
								? _miSrc.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						// Sets the copy's size from slot 4's current count.
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// Gives the old slot 14 stack back to the player before overwriting it.
						_plr.getInventory().placeItemBackInInventory(_mi.getSlots().get(14).getItem().copy());
						_mi.getSlots().get(14).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
			}
			// Same pattern for slot 5 to slot 15.
			if ((((entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(5).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(5).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _plr)
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = (entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _miSrc
								? _miSrc.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						// Sets the copy's size from slot 5's current count.
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						// Gives the old slot 15 stack back to the player before overwriting it.
						_plr.getInventory().placeItemBackInInventory(_mi.getSlots().get(15).getItem().copy());
						_mi.getSlots().get(15).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
			}
			// Same pattern for slot 6 to slot 16.
			if ((((entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(6).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr87 && _plr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(6).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _plr)
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = (entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _miSrc
								? _miSrc.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						// Sets the copy's size from slot 6's current count.
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						// Gives the old slot 16 stack back to the player before overwriting it.
						_plr.getInventory().placeItemBackInInventory(_mi.getSlots().get(16).getItem().copy());
						_mi.getSlots().get(16).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
			}
			// Same pattern for slot 7 to slot 17, the last input and output pair.
			if ((((entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(7).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr95 && _plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(7).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _plr)
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = (entity instanceof Player _plr97 && _plr97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _miSrc
								? _miSrc.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						// Sets the copy's size from slot 7's current count.
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Gives the old slot 17 stack back to the player before overwriting it.
						_plr.getInventory().placeItemBackInInventory(_mi.getSlots().get(17).getItem().copy());
						_mi.getSlots().get(17).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
			}
			{
				// Consumes the inputs only after all eight copies above have been made, so
				// reordering these blocks would lose enchanted items. Slot 8 is not cleared, so
				// its item stays in the menu.
				if (entity instanceof Player _plr)
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						_mi.getSlots().get(0).set(ItemStack.EMPTY);
						_mi.getSlots().get(1).set(ItemStack.EMPTY);
						_mi.getSlots().get(2).set(ItemStack.EMPTY);
						_mi.getSlots().get(3).set(ItemStack.EMPTY);
						_mi.getSlots().get(4).set(ItemStack.EMPTY);
						_mi.getSlots().get(5).set(ItemStack.EMPTY);
						_mi.getSlots().get(6).set(ItemStack.EMPTY);
						_mi.getSlots().get(7).set(ItemStack.EMPTY);
						_plr.containerMenu.broadcastChanges();
					}
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks the objective up by name and creates it if it is absent, as a dummy
				// objective shown as an integer. The display name is the same string.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, and getOrCreatePlayerScore
				// makes the entry if needed before it is set to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Second objective, handled exactly like the first, so both start from 0 after a
				// successful craft.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The value is written through the attachment returned by getData. markSyncDirty
				// flags the changed variables for syncing; without it the client could keep
				// showing the old value.
				double _setval = (double) 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = (double) 0;
				// lg_ke is reset to 0 in the same way, with its own sync flag.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang receives a fixed 504 on every successful pass, whatever value it held
				// before.
				double _setval = (double) 504;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Added only on the logical server, so the client does not apply a second copy. The
			// arguments give 2 ticks at amplifier 1, not ambient and with particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot, or 0 when the entity is not a player or the
	 * open menu is not a MenuAccessor. An index past the menu's slot list makes get throw instead
	 * of returning 0. An empty slot reports 0, which is why the gate pairs each air test with a
	 * count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack stack = _mi.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
