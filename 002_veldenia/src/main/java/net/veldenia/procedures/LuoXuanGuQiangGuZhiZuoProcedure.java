/*
 * Runs one crafting attempt against the menu the player has open, reading every slot through the
 * menu's slot list. It acts only when the player's LianGu flag is false and slots 0-8 match the
 * fixed layout. Each input stack that carries either of two enchantments is copied into the output
 * slot ten places higher, after whatever sat there is returned to the player's inventory. All
 * eight input slots are then emptied, one scoreboard score is zeroed, three player variables are
 * reset and marked for sync, and a short effect is applied on the server. The private count helper
 * supplies the stack sizes used by both the match and the copies.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step for one fixed recipe in a mod menu. On a match it copies kept inputs to slots
 * 10-17, clears slots 0-7, and resets the scoreboard and player progress values. It then applies
 * the LGKE effect.
 */
public class LuoXuanGuQiangGuZhiZuoProcedure {
	/**
	 * Does nothing useful unless entity is a Player whose containerMenu implements MenuAccessor.
	 * For any other entity every slot read falls back to ItemStack.EMPTY, so slot 8 can never hold
	 * the recipe item and the match fails. world is used only for registry access during the
	 * enchantment checks, and those run only after a match.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the first getData call, so it is rejected before any slot or
		// variable is read.
		if (entity == null)
			return;
		
		// Recipe: slot 8 holds the recipe, slots 0-2 the exact ingredients, slots 3-7 must be empty
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) && (((((entity instanceof Player _plr9
				? (_plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima9
						? _ima9.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LUO_XUAN_GU_QIANG_GU_GU_FANG.get()
				&& (((entity instanceof Player _plr10 ? (_plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima10
								? _ima10.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_QIANG_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1))
				&& ((((entity instanceof Player _plr13 ? (_plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima13
								? _ima13.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_QIANG_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1))
				&& ((((entity instanceof Player _plr16 ? (_plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima16
								? _ima16.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.BONE_BLOCK.asItem()
						&& getAmountInGUISlot(entity, 2) == 1))
				&& ((((entity instanceof Player _plr19 ? (_plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima19
								? _ima19.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0))
				&& ((((entity instanceof Player _plr22 ? (_plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima22
								? _ima22.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plr25 ? (_plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima25
								? _ima25.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plr28 ? (_plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima28
								? _ima28.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _plr31 ? (_plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima31
								? _ima31.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)))) {
			// Inputs bound as ben ming gu or marked to be kept are copied to the matching output slot
			if (((((entity instanceof Player _plr35 ? (_plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima35
							? _ima35.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr41 ? (_plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima41
							? _ima41.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
				if (entity instanceof Player _player) {
					// Writes go through the menu the player has open at this moment. If that menu
					// is not a MenuAccessor, the keep step for this slot is skipped without any
					// message.
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						// copy() gives slot 10 its own stack, so the input slot and the output
						// slot never share one mutable ItemStack between this copy and the clear
						// of slot 0 further down.
						ItemStack _setstack = (entity instanceof Player _plr45 ? (_plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima45
								? _ima45.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						// The count is read again through the helper rather than taken from the
						// copy. The match requires exactly 1 in slot 0, so the copy ends up with
						// count 1. Example: one enchanted GU_QIANG_GU in slot 0 becomes one in
						// slot 10, and slot 0 is emptied later, so the stack in effect moves.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
						// The old stack must be returned before this set. If the two steps were
						// swapped, the newly placed copy would be sent to the inventory and the
						// previous contents of slot 10 would be lost.
						menuAccessor.getSlots().get(10).set(_setstack);
						// Pushes this slot's change to the client once per kept stack, before the
						// next input slot is checked.
						_player.containerMenu.broadcastChanges();
					}
				}
			// getOrThrow throws if either enchantment key is missing from the registry. Every keep
			// check therefore needs both veldenia:ben_ming_gu and veldenia:lian_gu_shi_bao_liu
			// registered. A level other than 0 on either one is enough to keep the stack.
			if (((((entity instanceof Player _plr53 ? (_plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima53
							? _ima53.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr59 ? (_plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima59
							? _ima59.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr63 ? (_plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima63
								? _ima63.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						// This is the same move as for slot 0, from slot 1 into slot 11. The match
						// requires a count of 1 here as well.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
						menuAccessor.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			// Each level is turned into 1 or 0 before it is compared with 1, so any nonzero level
			// counts as set. The || skips the lookup of the second enchantment once the first one
			// is found on the stack.
			if (((((entity instanceof Player _plr71 ? (_plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima71
							? _ima71.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr77 ? (_plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima77
							? _ima77.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr81 ? (_plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima81
								? _ima81.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						// Slot 2 must hold exactly one BONE_BLOCK to match, so a kept stack copied
						// into slot 12 has count 1.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
						menuAccessor.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			// Slots 3 to 7 follow the same pattern, each paired with the output slot numbered ten
			// higher, from 13 through 17.
			if (((((entity instanceof Player _plr89 ? (_plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima89
							? _ima89.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr95 ? (_plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima95
							? _ima95.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr99 ? (_plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima99
								? _ima99.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						// The count copied is whatever the helper reports for slot 3 at this
						// moment, read again rather than reused from the match check.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
						menuAccessor.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			if (((((entity instanceof Player _plr107 ? (_plr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima107
							? _ima107.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr113 ? (_plr113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima113
							? _ima113.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr117 ? (_plr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima117
								? _ima117.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
						menuAccessor.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			if (((((entity instanceof Player _plr125 ? (_plr125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima125
							? _ima125.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr131 ? (_plr131.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima131
							? _ima131.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr135 ? (_plr135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima135
								? _ima135.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
						menuAccessor.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			if (((((entity instanceof Player _plr143 ? (_plr143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima143
							? _ima143.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr149 ? (_plr149.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima149
							? _ima149.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr153 ? (_plr153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima153
								? _ima153.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
						menuAccessor.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			// This is the last keep check; slot 7 pairs with output slot 17, the highest slot this
			// method writes.
			if (((((entity instanceof Player _plr161 ? (_plr161.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima161
							? _ima161.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr167 ? (_plr167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima167
							? _ima167.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))
				if (entity instanceof Player _player) {
					AbstractContainerMenu _current = _player.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr171 ? (_plr171.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima171
								? _ima171.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						// Slot 17 receives the count the helper reports for slot 7, using the same
						// swap order as every other output slot.
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
						menuAccessor.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			// Consume the inputs in slots 0-7
			if (entity instanceof Player _player) {
				// Clearing runs only after all the keep copies above, because each copy reads from
				// these input slots. Clearing first would leave only empty stacks to keep.
				AbstractContainerMenu _current = _player.containerMenu;
				if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					// Slot 8 is never written, so the recipe item stays in place after a
					// successful craft and the output slots keep their copies.
					menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight clears, so the client gets them together.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Zeroes this entity's score in a fixed scoreboard objective, keyed by the
				// entity's scoreboard name and taken from the entity's own level.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
				// getObjective returns null when the objective does not exist yet, so the first
				// craft creates it. It is made as a dummy objective, changed only by commands or
				// code, with the same string as its name and display name, and it is rendered as
				// an integer.
				if (_so == null) {
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				}
				// getOrCreatePlayerScore adds an entry if the holder had none, so the score ends
				// at 0 whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Player variables are read from the entity's attached data. The client does not
				// see changes to this object until markSyncDirty flags them.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) 0;
				_vars.lg_ke = (double) 0;
				// LianGuJinDu and lg_ke go back to 0, while GuFang is set to the fixed value 31
				// whatever it held before.
				_vars.GuFang = (double) 31;
				// This flag must come after all three assignments so that the next sync carries
				// the new values together.
				_vars.markSyncDirty();
			}
			// The effect is added on the server side only, lasting 2 ticks at amplifier 1, neither
			// ambient nor showing particles. It is the last step, so it runs only after the slots,
			// score and variables are reset.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when entity is not a Player, when the open menu is another type, or when the slot's stack is
	 * null. An empty slot holds ItemStack.EMPTY, whose count is 0, and the recipe's empty-slot
	 * checks rely on that.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr) {
            // The menu is looked up on every call instead of being passed in, so each call
            // reflects whatever menu is open at that moment.
            if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ima) {
                ItemStack stack = ima.getSlots().get(sltid).getItem();
                if (stack != null)
                    return stack.getCount();
            }
        }
		// This is the shared fallback for every case the checks above reject, so callers never
		// need to handle a missing menu themselves.
		return 0;
	}
}
