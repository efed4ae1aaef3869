/*
 * Turns a fixed recipe in the player's open custom menu into a result. When the recipe item sits
 * in slot 8, slots 0 to 2 each hold exactly one specific ingredient and slots 3 to 7 are empty,
 * execute uses up the inputs. Before clearing them, it copies any input carrying either of two
 * named enchantments into the matching output slot (10 to 17) and returns that slot's old content
 * to the player's inventory. It then resets a scoreboard score and several per-player variables,
 * and applies a brief mob effect. getAmountInGUISlot supplies every stack count that the checks
 * and copies use.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class LanNiaoBingGuanGuZhiZuoProcedure {
	/**
	 * Works only through the player's open container menu, read as a MenuAccessor. The world
	 * argument is used only to look up the two enchantments in its registry. Nothing happens when
	 * the player variable LianGu is already true or when any slot check fails, so a failed attempt
	 * leaves every slot and variable as it was.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, with no slot, score or variable touched.
		if (entity == null)
			return;
		// The LianGu flag gates the whole procedure; this method reads it but never changes it.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Slot 8 is tested first, and only through a Player pattern. For a non-player entity
			// it yields EMPTY, whose item is not the recipe item, so the && chain stops before any
			// later operand reaches the (Player) entity cast. Each ingredient test also demands a
			// count of exactly 1: a stack of 2 in slot 0 fails the whole recipe. Slots 3 to 7 must
			// be both air and count 0.
			if (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8 ? _mp8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU_GU_FANG.get())
					&& (((entity instanceof Player _plrsltres ? _plrsltres.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpsltres
							? _mpsltres.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.BING_ZHUI_GU.get()
							&& getAmountInGUISlot(entity, 0) == 1)
					&& (((entity instanceof Player _plrslt11 ? _plrslt11.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt11
							? _mpslt11.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.BING_REN_GU.get()
							&& getAmountInGUISlot(entity, 1) == 1)
					&& (((entity instanceof Player _plrslt13 ? _plrslt13.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt13
							? _mpslt13.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GU_CAI_BING_XIN.get()
							&& getAmountInGUISlot(entity, 2) == 1)
					&& (((entity instanceof Player _plrslt15 ? _plrslt15.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt15
							? _mpslt15.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0)
					&& (((entity instanceof Player _plrslt17 ? _plrslt17.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt17
							? _mpslt17.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0)
					&& (((entity instanceof Player _plrslt19 ? _plrslt19.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt19
							? _mpslt19.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0)
					&& (((entity instanceof Player _plrslt21 ? _plrslt21.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt21
							? _mpslt21.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0)
					&& (((entity instanceof Player _plrslt23 ? _plrslt23.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt23
							? _mpslt23.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				// Input slot i (0 to 7) is checked for either the ben_ming_gu or the
				// lian_gu_shi_bao_liu enchantment at any nonzero level, and is saved to output
				// slot 10+i; this pattern repeats for each slot below. getOrThrow throws if either
				// key is missing from the world's enchantment registry, which stops the procedure
				// before the inputs are cleared.
				if ((((entity instanceof Player _plrslt25 ? _plrslt25.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt25 ? _mpslt25.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrslt26 ? _plrslt26.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt26
								? _mpslt26.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1) {
					// The write happens only for a player with a MenuAccessor menu open, the same
					// condition getAmountInGUISlot relies on.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ownerMenu) {
						// The copy detaches the saved stack from slot 0, which is set to EMPTY
						// further down, so the output slot does not share the source stack.
						ItemStack _setstack = (((entity instanceof Player _plrslt28 ? _plrslt28.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt28
								? _mpslt28.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).copy();
						// The count is read again through getAmountInGUISlot; for slots 0 to 2 the
						// recipe check forced it to 1, so the output gets a single item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in output slot 10 goes back to the player's
						// inventory before being overwritten, so an earlier saved item is not
						// destroyed by the set below.
						_player.getInventory().placeItemBackInInventory(_ownerMenu.getSlots().get(10).getItem().copy());
						_ownerMenu.getSlots().get(10).set(_setstack);
						// Broadcasting after each output write pushes that slot change to the
						// client; the inputs are broadcast once more after they are cleared.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same save step for input slot 1 into output slot 11.
				if ((((entity instanceof Player _plrslt29 ? _plrslt29.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt29 ? _mpslt29.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrslt30 ? _plrslt30.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt30
								? _mpslt30.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ownerMenu) {
						ItemStack _setstack = (((entity instanceof Player _plrslt32 ? _plrslt32.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt32
								? _mpslt32.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(_ownerMenu.getSlots().get(11).getItem().copy());
						_ownerMenu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same save step for input slot 2 into output slot 12.
				if ((((entity instanceof Player _plrslt33 ? _plrslt33.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt33 ? _mpslt33.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrslt34 ? _plrslt34.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt34
								? _mpslt34.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ownerMenu) {
						ItemStack _setstack = (((entity instanceof Player _plrslt36 ? _plrslt36.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt36
								? _mpslt36.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_ownerMenu.getSlots().get(12).getItem().copy());
						_ownerMenu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same save step for input slot 3 into output slot 13.
				if ((((entity instanceof Player _plrslt37 ? _plrslt37.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt37 ? _mpslt37.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrslt38 ? _plrslt38.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt38
								? _mpslt38.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ownerMenu) {
						ItemStack _setstack = (((entity instanceof Player _plrslt40 ? _plrslt40.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt40
								? _mpslt40.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_ownerMenu.getSlots().get(13).getItem().copy());
						_ownerMenu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same save step for input slot 4 into output slot 14.
				if ((((entity instanceof Player _plrslt41 ? _plrslt41.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt41 ? _mpslt41.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrslt42 ? _plrslt42.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt42
								? _mpslt42.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ownerMenu) {
						ItemStack _setstack = (((entity instanceof Player _plrslt44 ? _plrslt44.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt44
								? _mpslt44.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_ownerMenu.getSlots().get(14).getItem().copy());
						_ownerMenu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same save step for input slot 5 into output slot 15.
				if ((((entity instanceof Player _plrslt45 ? _plrslt45.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt45 ? _mpslt45.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrslt46 ? _plrslt46.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt46
								? _mpslt46.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ownerMenu) {
						ItemStack _setstack = (((entity instanceof Player _plrslt48 ? _plrslt48.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt48
								? _mpslt48.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_ownerMenu.getSlots().get(15).getItem().copy());
						_ownerMenu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same save step for input slot 6 into output slot 16.
				if ((((entity instanceof Player _plrslt49 ? _plrslt49.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt49 ? _mpslt49.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrslt50 ? _plrslt50.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt50
								? _mpslt50.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ownerMenu) {
						ItemStack _setstack = (((entity instanceof Player _plrslt52 ? _plrslt52.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt52
								? _mpslt52.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_ownerMenu.getSlots().get(16).getItem().copy());
						_ownerMenu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same save step for input slot 7 into output slot 17.
				if ((((entity instanceof Player _plrslt53 ? _plrslt53.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt53 ? _mpslt53.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrslt54 ? _plrslt54.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt54
								? _mpslt54.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ownerMenu) {
						ItemStack _setstack = (((entity instanceof Player _plrslt56 ? _plrslt56.containerMenu : ((Player) entity).inventoryMenu) instanceof VeldeniaModMenus.MenuAccessor _mpslt56
								? _mpslt56.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_ownerMenu.getSlots().get(17).getItem().copy());
						_ownerMenu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The eight input slots are cleared only after every save step, so an enchanted
				// input reaches its output slot before its source is emptied; reversing the order
				// would lose it. The recipe item in slot 8 and the outputs 10 to 17 stay as they
				// are.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ownerMenu) {
					_ownerMenu.getSlots().get(0).set(ItemStack.EMPTY);
					_ownerMenu.getSlots().get(1).set(ItemStack.EMPTY);
					_ownerMenu.getSlots().get(2).set(ItemStack.EMPTY);
					_ownerMenu.getSlots().get(3).set(ItemStack.EMPTY);
					_ownerMenu.getSlots().get(4).set(ItemStack.EMPTY);
					_ownerMenu.getSlots().get(5).set(ItemStack.EMPTY);
					_ownerMenu.getSlots().get(6).set(ItemStack.EMPTY);
					_ownerMenu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after the eight set calls sends the emptied inputs to the
					// client.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Sets this player's score on the objective named 中途加材料 to 0, keyed by
					// scoreboard name. If the scoreboard lacks that objective, it is first created
					// as a dummy objective rendered as an integer, so the reset also works on a
					// scoreboard that never had it.
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sob = _sco.getObjective("中途加材料");
					if (_sob == null)
						_sob = _sco.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sob).set(0);
				}
				{
					// Resets per-player state kept in the variables attachment: LianGuJinDu and
					// lg_ke go back to 0 and GuFang is set to 114. markSyncDirty is called once,
					// after all three assignments.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					_vars.GuFang = 114;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1
				// (level two), with ambient and visible both false, so it shows no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or the open menu is of another kind. An empty slot
	 * also counts as 0, which is why the recipe's emptiness checks compare against 0. sltid must
	 * be a valid index into getSlots(), or the get call throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ownerMenu) {
			ItemStack _stack = _ownerMenu.getSlots().get(sltid).getItem();
			// A null stack is mapped to 0 as well, the same as an empty one.
			return (_stack != null) ? _stack.getCount() : 0;
		}
		return 0;
	}
}
